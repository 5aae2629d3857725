package com.moloco.sdk.publisher

/*
 * Stands in for the Moloco SDK's public publisher API (not in the tree): the ad, its error, the
 * show listener, the init status and listener, the mediation info and the ad kinds the factories
 * return, with the members the tree calls.
 */

class MolocoAd

class MolocoAdError

interface AdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)
    fun onAdShowFailed(molocoAdError: MolocoAdError)
    fun onAdClicked(molocoAd: MolocoAd)
    fun onAdHidden(molocoAd: MolocoAd)
}

enum class Initialization { SUCCESS, FAILURE }

data class MolocoInitStatus(val initialization: Initialization, val description: String)

fun interface MolocoInitializationListener {
    fun onMolocoInitializationStatus(initStatus: MolocoInitStatus)
}

class MediationInfo(val name: String)

interface Banner
interface InterstitialAd
interface NativeAd
interface RewardedInterstitialAd

enum class AdFormatType { BANNER, INTERSTITIAL, REWARDED, NATIVE }

interface InterstitialAdShowListener : AdShowListener
