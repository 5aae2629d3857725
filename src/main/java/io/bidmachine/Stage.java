/*
 * Declares the Stage enum with two constants, Publisher and Init.
 */
package io.bidmachine;

enum Stage {
    Publisher, Init
}
