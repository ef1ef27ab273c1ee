// Stand-in for B4A's List.
package anywheresoftware.b4a.objects.collections;

public class List {
    private java.util.List<Object> list;

    public java.util.List<Object> getObject() {
        return list;
    }

    public void setObject(java.util.List<Object> list) {
        this.list = list;
    }

    public int getSize() {
        return list.size();
    }

    public Object Get(int index) {
        return list.get(index);
    }
}
