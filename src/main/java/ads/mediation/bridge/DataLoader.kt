package ads.mediation.bridge

/** A loader that a [LoaderFactory] builds. */
interface DataLoader
