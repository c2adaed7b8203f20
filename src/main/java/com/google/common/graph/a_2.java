/*
 * A Function whose apply result depends on the action code fixed at construction. Code 0 calls
 * AbstractBaseGraph$2.b, code 1 calls d, and any other code calls e, each with the stored graph
 * object and the input.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class a_2 implements Function {
    /**
     * Action selector: any value other than 0 or 1 falls to the default branch.
     */
    public final int b;
    public final AbstractBaseGraph$2 c;

    public a_2(AbstractBaseGraph$2 abstractBaseGraph$2, int action) {
        this.b = action;
        this.c = abstractBaseGraph$2;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object object) {
        int i = this.b;
        AbstractBaseGraph$2 abstractBaseGraph$2 = this.c;
        switch (i) {
            case 0:
                return AbstractBaseGraph$2.b(abstractBaseGraph$2, object);
            case 1:
                return AbstractBaseGraph$2.d(abstractBaseGraph$2, object);
            default:
                return AbstractBaseGraph$2.e(abstractBaseGraph$2, object);
        }
    }
}
