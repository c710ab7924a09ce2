package app.common;

public class SpUtils {

    /**
     * Preferences file named "sp_doctor".
     */
    public static g.b.a.d.e0 getDoctorSp() {
        return g.b.a.d.e0.a("sp_doctor");
    }

}
