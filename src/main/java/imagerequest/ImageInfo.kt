package imagerequest

/** What is known of a loaded image, held by an [ImageResult]. */
class ImageInfo
