package size

public data class Size(
    public val width: com.bumptech.glide.c_2,
    public val height: com.bumptech.glide.c_2,
) {
    public companion object {
        /**
         * As a data class, any Size built from these same two sides equals ORIGINAL.
         */
        public val ORIGINAL: Size = Size(
            width = DialogDismissListener.INSTANCE,
            height = DialogDismissListener.INSTANCE,
        )
    }
}
