package app.ui;

// Mutable holder for an int value
public final class IntHolder {
   /**
    * A captured instance can be changed in place, unlike a final local int.
    */
   public int value;
   public IntHolder(int initialValue) {
      this.value = initialValue;
   }
}
