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
  
  public SignInRequest(Account paramAccount, int paramInt, GoogleSignInAccount paramGoogleSignInAccount)
  {
    this(2, paramAccount, paramInt, paramGoogleSignInAccount);
  }
  
  public SignInRequest(int paramInt1, Account paramAccount, int paramInt2, GoogleSignInAccount paramGoogleSignInAccount)
  {
    version = paramInt1;
    account = paramAccount;
    mode = paramInt2;
    signInAccount = paramGoogleSignInAccount;
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    int i = Checks.beginObjectHeader(paramParcel, 20293);
    int j = version;
    // An int field takes a 4-byte header length before its value.
    Checks.writeHeader(paramParcel, 1, 4);
    paramParcel.writeInt(j);
    Checks.writeParcelable(paramParcel, 2, account, paramInt, false);
    int k = mode;
    Checks.writeHeader(paramParcel, 3, 4);
    paramParcel.writeInt(k);
    Checks.writeParcelable(paramParcel, 4, signInAccount, paramInt, false);
    // Closes the header opened at the top of this method.
    Checks.finishObjectHeader(paramParcel, i);
  }
}
