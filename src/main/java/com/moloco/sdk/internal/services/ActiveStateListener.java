/*
 * Callback pair signalled on becoming active and on becoming inactive.
 */
package com.moloco.sdk.internal.services;

// 激活与失活状态的回调接口。
public interface ActiveStateListener {
  void onActive();

  void onInactive();
}
