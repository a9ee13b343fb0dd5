// Stands in for a play-services-measurement internal class holding two values.
package com.google.android.gms.internal.measurement;

public class m4_2 {
    public Object Y;
    public Object Z;
}
