package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature (base64 SHA1withRSA over its JSON) against the app's base64 X.509 RSA
 * public key. No key, JSON or signature, or any that does not decode, does not verify.
 */
public final class Verifier
{
  public static boolean verify(String key, String json, String signature)
  {
    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(json) || TextUtils.isEmpty(signature))
      return false;
    try
    {
      PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
          new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
      Signature verifier = Signature.getInstance("SHA1withRSA");
      verifier.initVerify(publicKey);
      verifier.update(json.getBytes(StandardCharsets.UTF_8));
      return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    }
    catch (GeneralSecurityException | IllegalArgumentException e)
    {
      return false;
    }
  }
}
