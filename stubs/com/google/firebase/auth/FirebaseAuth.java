/* Stand-in for Firebase Auth's FirebaseAuth, with no server: an email and password sign in when both
 * are well formed (an email address, a password of 6 characters or more); the uid follows from the
 * email; a password reset answers for a well-formed email; sign-out clears the user. */
package com.google.firebase.auth;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

import unnamed.Task;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Task<AuthResult> task = new Task<>();
        if (!isEmail(email)) {
            task.setException(new IllegalArgumentException("The email address is badly formatted."));
        } else if (password == null || password.length() < 6) {
            task.setException(new IllegalArgumentException("The password is invalid."));
        } else {
            FirebaseUser user = new FirebaseUser(uidOf(email), email.trim());
            synchronized (this) {
                currentUser = user;
            }
            task.setResult(new AuthResult());
        }
        return task;
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        Task<Void> task = new Task<>();
        if (isEmail(email)) {
            task.setResult(null);
        } else {
            task.setException(new IllegalArgumentException("The email address is badly formatted."));
        }
        return task;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private static boolean isEmail(String email) {
        return email != null && email.trim().matches("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+");
    }

    // 28 characters, like Firebase uids, the same for the same address whatever its case.
    private static String uidOf(String email) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(email.trim().toLowerCase(Locale.US).getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, hash)).substring(0, 28);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
