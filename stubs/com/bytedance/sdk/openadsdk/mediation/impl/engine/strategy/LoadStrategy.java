package com.bytedance.sdk.openadsdk.mediation.impl.engine.strategy;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: the loader's waterfall strategy; one network (the placeholder PAGM ad) here, so it holds nothing. */
public class LoadStrategy {
}
