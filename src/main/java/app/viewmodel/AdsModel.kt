package app.viewmodel

/** One entry of the ads config; networks lists the ad networks, the first one primary. */
data class AdsModel(
    val networks: List<String>,
    val startAppId: String,
    val unityGameId: String,
    val admobInterstitialId: String,
    val admobNativeId: String
)
