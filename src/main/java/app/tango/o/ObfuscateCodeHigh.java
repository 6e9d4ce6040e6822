/*
 * Holds an immutable pair of a token wrapper and a certificate array, and defines value equality
 * and hashing over both fields. equals and hashCode also advance two static counters, lastState
 * and stateIndex, which are kept in 0..127 by modulo 128 and shared by every instance. No returned
 * value is computed from those counters.
 */
package app.tango.o;

import java.security.cert.Certificate;
import java.util.Arrays;

public final class ObfuscateCodeHigh {
   private static int lastState;

   private static int stateIndex = 1;

   public final com.welrorel.protection.functional.internalFailureToken<java.lang.String> token;

   public final Certificate[] certificates;

   public ObfuscateCodeHigh(com.welrorel.protection.functional.internalFailureToken<String> token, Certificate[] certificates) {
      this.token = token;
      this.certificates = certificates;
   }

   @Override
   public final boolean equals(Object other) {
      int init = this.stateIndex;
      // The two arguments are the XOR and the shifted AND of stateIndex and 18, which together
      // form the carry split of stateIndex + 18.
      int sumTerm = StateMath.step(init ^ 18, (init & 18) << 1, 1, 128);
      this.lastState = sumTerm;
      if (this == other) {
         int c = (sumTerm ^ 79);
         int d = ((sumTerm & 79) << 1);
         // c + d, with c = s ^ 79 and d = (s & 79) << 1, equals s + 79. For s = 19: 19 ^ 79 = 92
         // and (19 & 79) << 1 = 6, so the sum is 98.
         int nextIdx = (c + d);
         this.stateIndex = (nextIdx % 128);
         return true;
      }
      if (other != null) {
         int a = (sumTerm | 103);
         int a2 = (a << 1);
         int b2 = (sumTerm ^ 103);
         // (s | 103) << 1 minus (s ^ 103) equals s + 103.
         int nextIdx = (a2 - b2);
         this.stateIndex = (nextIdx % 128);
         Class<? extends Object> otherClass = other.getClass();
         // This needs the exact class rather than instanceof. Because the class is final, the two
         // tests agree.
         if (ObfuscateCodeHigh.class == otherClass) {
            ObfuscateCodeHigh that = (ObfuscateCodeHigh) other;
            // Tokens are compared first. Differing tokens end the comparison before any
            // certificate is looked at.
            if (!this.token.equals(that.token)) {
               int last = this.lastState;
               int sum2 = ((last & 123) + (last | 123)) % 128;
               this.stateIndex = sum2;
               int c3 = (sum2 + 85);
               this.lastState = (c3 % 128);
               if (c3 % 2 != 0) {
                  int y = (17 / 0);
               }
               return false;
            }
            // Arrays.equals compares the arrays element by element using each certificate's
            // equals, and it treats two null arrays as equal.
            boolean res = Arrays.equals(this.certificates, that.certificates);
            int idx = this.stateIndex;
            int a5 = (idx ^ 15);
            int b5 = -(-((idx & 15) << 1));
            int s1 = (a5 ^ b5) + ((b5 & a5) << 1);
            this.lastState = (s1 % 128);
            if (s1 % 2 != 0) {
               throw null;
            }
            return res;
         }
      }
      // Reached when other is null or belongs to any other class.
      int idx = this.stateIndex;
      int a = (idx & 99);
      int b2 = -(-(idx ^ 99 | a));
      this.lastState = (((a | b2) << 1) - (b2 ^ a)) % 128;
      return false;
   }

   @Override
   public final int hashCode() {
      int idx = this.stateIndex;
      int a = (idx & ~81 | ~idx & 81);
      int b = ((idx & 81) << 1);
      this.lastState = ((a ^ b) + ((b & a) << 1)) % 128;
      // The result is 31 * tokenHash + Arrays.hashCode(certificates). The return expression (a &
      // b) - ~(a | b) - 1 reduces to a + b, because ~x = -x - 1 and (a & b) + (a | b) = a + b.
      int token0 = (this.token.hashCode() * 31);
      // -(-x) is just x. Arrays.hashCode returns 0 for a null array.
      int arrHash = -(-Arrays.hashCode(this.certificates));
      int idx2 = this.stateIndex;
      int e = (idx2 & 39);
      int d = (idx2 ^ 39 | e) << 1;
      int f = -((idx2 | 39) & ~e);
      this.lastState = ((d ^ f) + ((f & d) << 1)) % 128;
      return (token0 & arrHash) - ~(token0 | arrHash) - 1;
   }
}
