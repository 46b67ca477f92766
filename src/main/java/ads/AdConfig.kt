package ads

/** The ads config in force; networks' first entry is the primary network. */
object AdConfig {
    var networks: List<String> = listOf("ADMOB")
    var startAppId = ""
    var unityGameId = ""
    var admobInterstitialId = ""
    var admobNativeId = ""
}
