/*
 * Runtime-retained annotation that carries an array of names for the annotated element.
 */
package json.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNames {

    String[] names();
}
