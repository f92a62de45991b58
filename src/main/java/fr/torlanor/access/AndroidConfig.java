/*
 * Holds the fixed values that the release checks compare against: the package name, the accepted
 * engine version string, the signer digest that every release must declare, and the Base64 X.509
 * key used to verify signed publications.
 */
package fr.torlanor.access;

final class AndroidConfig {
    static final String PACKAGE = "fr.torlanor.youtube";
    static final String ENGINE_VERSION = "21.30.216";
    static final String VERSION = "1.0.4";
    static final long VERSION_CODE = 1561187876L;
    /**
     * This is compared with a release's apk_signer_sha256 by exact, case-sensitive string
     * equality.
     */
    static final String APK_SIGNER = "405807d2136e70bb6697737355a4ab90e25f9c65d0533f08c14d9d8582f92230";
    static final String UPDATE_PUBLIC_KEY =
            "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAmu8rtxVMLPA7inZ2Q9T9ovaUVAH6ozjRFJKXF/NIYaYeBFDqLkRnVPmMycgJnaiONIVlRb+BPS5rQMcVls7bSrOQr7Ut+MoRcf5vE19TuULjF133kcZ1Ld4GRQxkVLeeITXRzfCA0txabG7FI7w1mWdJE+rQNBtCBmg7fG1MQl+VC4HAMBzP0mgG2n8I79n5ztrV0mWnO2wdybUM11JezirzQPpOXXy5U98WbTv+dMlHdNOToE0Ak9SxO8Bm1Gj31oJDtbUO8FxrKz5WNfGK2FG9SWLgr3DlLW9V+5QQ9JuWczfC9USYlGHgw6ngB31Yq7Be45TRAY6yW8dUryI53pyMQIJmalushw4Sda5pMBoq/8qatCk3yMUPVFXFhBX2hPMcy5m5eWz4xUbvuxf3hjkpVlgeO+FXUikOn6WlZhGr+vNzCeB8JSCxEoDhH5MXbUP7UDHolaKjRtpTMtn33/SJ8tAr3qJ/ecEQRkiAJoWI7OxYIf8D4IqFxrZIIBh1AgMBAAE=";

    /**
     * The private constructor keeps this a holder of constants only, with no instances.
     */
    private AndroidConfig() {
    }
}
