// Stand-in for Vungle's base ad com.vungle.ads.d0_2 (not served): only the type that its ad listeners
// take.
package com.vungle.ads;

public class d0_2 {
}
