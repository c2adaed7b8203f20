// Stand-in for the shrunk, merged helper class yj.a_2 (not served; its other member, h(Modifier, imageStyle), styles the image of Moloco's native template): only c(), which supplies no value.
package yj

object a_2 {
    @JvmStatic
    fun c(): Any? = null
}
