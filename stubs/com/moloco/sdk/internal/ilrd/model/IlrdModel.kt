package com.moloco.sdk.internal.ilrd.model

/** Stands in for the Moloco SDK core's impression-level revenue record (not in the tree). */
class IlrdModel
