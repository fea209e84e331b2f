// Stand-in for Minecraft: MutableText.
package net.minecraft;

import java.util.*;

public class class_5250 extends class_2561 {
    private final String key, literal;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    class_5250(String key, String literal, Object[] args) { this.key = key; this.literal = literal; this.args = args; }
    public class_5250 method_27693(String s) { siblings.add(method_43470(s)); return this; }
    public class_5250 method_10852(class_2561 t) { siblings.add(t); return this; }
    @Override public String getString() {
        // Arguments go through String.format here, while Minecraft's translatable text fills only
        // %s, %n$s and %% with its own parser.
        StringBuilder b = new StringBuilder(literal != null ? literal : String.format(translate(key), args));
        for (class_2561 s : siblings) b.append(s.getString());
        return b.toString();
    }
}
