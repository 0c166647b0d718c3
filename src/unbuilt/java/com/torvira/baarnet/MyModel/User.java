/*
 * Single shared user object. The mobile, token and FCM token values are each mirrored in Prefs
 * storage under the keys of the same names. Each getter rereads Prefs before returning, so it
 * gives the stored value even after another writer changed Prefs. Each setter updates both the
 * field and Prefs. The profile response lives only in this object and is not written to Prefs.
 */
package com.torvira.baarnet.MyModel;

import com.torvira.baarnet.MyModel.ResponseModel.ProfileResponse;
import com.pixplicity.easyprefs.library.Prefs;

public class User
{


    private String cedar_access_token = "YOUR_CEDAR_ACCESS_TOKEN";


    public String getCedar_access_token()
    {
        return cedar_access_token;
    }


    /**
     * These initial Prefs reads run when ourInstance is built during class loading, so Prefs must
     * already be usable before User is first touched.
     */
    private String mobile = Prefs.getString("mobile", "");

    private String token = Prefs.getString("token", "");

    private  String fcm_token = Prefs.getString("fcm_token", "");


    private ProfileResponse profileResponse;


    public String getMobile()
    {
        this.mobile = Prefs.getString("mobile", "");
        return mobile;
    }

    public String getToken()
    {
        this.token = Prefs.getString("token", "");
        return token;
    }

    public String getFcm_token()
    {
        this.fcm_token = Prefs.getString("fcm_token", "");
        return fcm_token;
    }

    public ProfileResponse getProfileResponse()
    {

        return profileResponse;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
        Prefs.putString("mobile", mobile);
    }

    public void setToken(String token)
    {
        this.token = token;
        Prefs.putString("token", token);
    }

    public void setFcm_token(String fcm_token)
    {
        this.fcm_token = fcm_token;
        Prefs.putString("fcm_token", fcm_token);
    }

    public void setProfileResponse(ProfileResponse profileResponse)
    {
        this.profileResponse = profileResponse;
    }

    /**
     * Built eagerly in the static initializer. With the private constructor, this is the only
     * instance.
     */
    private static final User ourInstance = new User();

    public static User getInstance()
    {

        return ourInstance;
    }

    private User()
    {

    }
}
