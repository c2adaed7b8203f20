package ads.mediation.bridge

/** The loader of kind-2 relays: loads through [relay]; kind is the loader's kind code. */
class CoroutineLauncher(val relay: AdEventRelay, val kind: Int) : DataLoader
