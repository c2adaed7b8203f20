package request

/** The options that an image source is loaded with (cache.ResultLoader). */
class SourceOptions
