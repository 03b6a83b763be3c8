package ba.sia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Generated from the permission declared in the app manifest. Change it there, not here.
     */
    public static final class permission {
        public static final String MAPS_RECEIVE="com.example.yourpackage.permission.MAPS_RECEIVE";
    }
}
