package com.bytedance.sdk.openadsdk.mediation.adapter;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: the base of an ad that a network adapter loaded. */
public class PAGMBaseAd {
}
