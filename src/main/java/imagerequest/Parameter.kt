package imagerequest

/** One image request parameter, the value slot of the pairs that Parameters iterates. */
internal class Parameter
