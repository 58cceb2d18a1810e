package fr.elbevan.scrabble;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int buttonCancel=0x7f060011;
        public static final int buttonLettre1=0x7f060004;
        public static final int buttonLettre2=0x7f060005;
        public static final int buttonLettre3=0x7f060006;
        public static final int buttonLettre4=0x7f060007;
        public static final int buttonLettre5=0x7f060008;
        public static final int buttonLettre6=0x7f060009;
        public static final int buttonLettre7=0x7f06000a;
        public static final int buttonOK=0x7f060013;
        public static final int buttonOKs=0x7f060010;
        public static final int buttonlettres=0x7f060003;
        public static final int editLab=0x7f060000;
        public static final int editfield=0x7f060001;
        public static final int preset=0x7f060016;
        public static final int restart=0x7f060015;
        public static final int spinner=0x7f060014;
        public static final int textView=0x7f060002;
        public static final int textView2=0x7f06000b;
        public static final int textView3=0x7f060012;
        public static final int textView4=0x7f06000d;
        public static final int web1=0x7f06000f;
        public static final int zoomin=0x7f06000c;
        public static final int zoomout=0x7f06000e;
    }
    public static final class layout {
        public static final int detdialog=0x7f030000;
        public static final int main=0x7f030001;
        public static final int presets=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
