package com.kwai.network.sdk.loader.common.interf;

/** Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): the loader generic over a request, its load listener and its config that the in-tree Seltetro.RewardAdRequest names; nothing calls a member. */
public interface AdRequest<R, L, C> {
}
