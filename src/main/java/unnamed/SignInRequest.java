package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInRequest
  extends ParcelableBase
{
  public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
  public final int version;
  public final int mode;
  public final Account account;
  public final GoogleSignInAccount signInAccount;
  
  public SignInRequest(Account userAccount, int signInMode, GoogleSignInAccount googleAccount)
  {
    this(2, userAccount, signInMode, googleAccount);
  }
  
  public SignInRequest(int versionCode, Account userAccount, int signInMode, GoogleSignInAccount googleAccount)
  {
    version = versionCode;
    account = userAccount;
    mode = signInMode;
    signInAccount = googleAccount;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    int start = Checks.beginObjectHeader(parcel, 20293);
    // An int field takes a 4-byte header length before its value.
    Checks.writeHeader(parcel, 1, 4);
    parcel.writeInt(version);
    Checks.writeParcelable(parcel, 2, account, flags, false);
    Checks.writeHeader(parcel, 3, 4);
    parcel.writeInt(mode);
    Checks.writeParcelable(parcel, 4, signInAccount, flags, false);
    // Closes the header opened at the top of this method.
    Checks.finishObjectHeader(parcel, start);
  }
}
