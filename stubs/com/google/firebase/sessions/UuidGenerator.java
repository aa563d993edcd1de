// Stand-in for firebase-sessions 3.x classes that the served firebase-sessions 2.0.7 lacks; declares only what the app calls.
package com.google.firebase.sessions;

import java.util.UUID;

public interface UuidGenerator {
    UUID next();
}
