/*
 * Holds mutable engine settings: a nullable coroutine dispatcher, a nullable proxy, an int and a
 * boolean flag, each read and written through its own getter and setter. Nothing here checks
 * values or links the fields, so callers read back exactly what they last set.
 */
package io.ktor.client.engine;

import io.ktor.util.KtorDsl;

import java.net.Proxy;

import kotlin.DeprecationLevel;
import kotlin.Deprecated;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.Nullable;

@KtorDsl
public class Delicto_2 {

   /**
    * ERROR-level deprecation makes Kotlin callers fail to compile; the body does nothing.
    */
   @Deprecated(
           level = DeprecationLevel.ERROR,
           message = "The [threadsCount] property is deprecated. Consider setting [dispatcher] instead."
   )
   public static void Freakpot() {
   }

   /**
    * Stays null until Ralbetec sets it; no default dispatcher is supplied here.
    */
   @Nullable
   private CoroutineDispatcher Achakzai;
   @Nullable
   private Proxy Zenvirio;
   /**
    * Starts at 4; only Delicto(int) changes it, and Zenvirio() reads it back.
    */
   private int Nordelin = 4;

   public final boolean Achakzai() {
      return this.Synenia;
   }

   public final void Atacameno(boolean value) {
      this.Synenia = value;
   }

   /**
    * Defaults to false; Achakzai reads it and Atacameno writes it.
    */
   private boolean Synenia;

   public final int Zenvirio() {
      return this.Nordelin;
   }

   public final void Ralbetec(@Nullable CoroutineDispatcher dispatcher) {
      this.Achakzai = dispatcher;
   }
   public final void Delicto(int value) {
      this.Nordelin = value;
   }
   public final void Flatuosity(@Nullable Proxy proxy) {
      this.Zenvirio = proxy;
   }

   @Nullable
   public final CoroutineDispatcher Nordelin() {
      return this.Achakzai;
   }


   @Nullable
   public final Proxy Synenia() {
      return this.Zenvirio;
   }


}
