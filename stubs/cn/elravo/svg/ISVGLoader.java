// Stand-in for the SVG library's loader: the icon for an id, or null.
package cn.elravo.svg;

public interface ISVGLoader {
    a_2 get(int code);
}
