package definition

/** One definition that a registry keeps. */
class Definition
