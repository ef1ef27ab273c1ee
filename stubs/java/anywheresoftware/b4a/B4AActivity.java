// Stand-in for B4A's B4AActivity: the mark of an activity module.
package anywheresoftware.b4a;

public interface B4AActivity {
}
