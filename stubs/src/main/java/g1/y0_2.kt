// Stand-in for the shrunk type of the native media template's last slot in its video variant (g1.y0_2, named only by Moloco's NativeMediaTemplateData; not served): the type alone.
package g1

open class y0_2
