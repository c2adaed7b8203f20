package ads.mediation.bridge

/** The registry that a [LoaderFactory] builds its loader for. */
class LoaderRegistry
