// Stand-in for Smaato's com.smaato.sdk.video.vast.model.Category (not served): only the members that vast/consumers use; none does any work.
package com.smaato.sdk.video.vast.model;

public class Category {
    public static class Builder {
        public void setAuthority(String a0) {
        }

        public void setCategoryCode(String a0) {
        }
    }
}
