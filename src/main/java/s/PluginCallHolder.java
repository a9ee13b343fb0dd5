/*
 * A public field that any code holding this object can read or replace.
 */
package s;

// A mutable slot holding the call that the photo dialog answers.
public final class PluginCallHolder {
    public Object value;

    public PluginCallHolder(Object value) {
        this.value = value;
    }
}
