/*
 * Returns the SPUtils instance for the "sp_doctor" preferences file.
 */
package app.common;

public class SpUtils {

    public static com.blankj.utilcode.util.SPUtils getDoctorSp() {
        return com.blankj.utilcode.util.SPUtils.getInstance("sp_doctor");
    }

}
