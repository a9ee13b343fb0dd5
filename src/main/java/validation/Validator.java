/*
 * Fails with IllegalArgumentException when an options target is not of a model's type.
 */
package validation;

import descriptors.ClassModel;

import naming.Options;

public final class Validator {
    /** Checks that the options' target is described by the model. */
    public static void check(ClassModel model, Options options) {
        // isInstance also accepts subclasses and implementations of model.type.
        if (!model.type.isInstance(options.target)) {
            throw new IllegalArgumentException(options.target.getClass().getName() + " is not described by " + model);
        }
    }
}
