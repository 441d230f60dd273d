/*
 * Lists developer labels, each with an int code from 1 to 8 in declaration order, and turns a
 * developer display name into a plus-joined form for a fixed set of names.
 */
package com.lw.internalmarkiting.ads;

public enum AppDeveloper {

    NONE(1),
    SMART_GORILLA(2),
    BLUE_RAY(3),
    CHRIS_WILLIAMS(4),
    LASH_PASH(5),
    LOGIC_WORMS(6),
    SOFT_TECH(7),
    TECHNO_LOGICS(8);


    /**
     * Package-private and set only by the constructor, so the values stay 1 through 8.
     */
    int code;

    AppDeveloper(int code) {
        this.code = code;
    }

    public static String toUrlName(String appDeveloper) {
        // A null argument makes the String switch throw NullPointerException. Any name without a
        // matching case reaches default and returns "account name", even though default is written
        // first.
        switch (appDeveloper) {
            default:
                return "account name";
            case "Green Leaf Studio":
                return "Green+Leaf+Studio";
            case "Alex Sample":
                return "Alex+Sample";
            case "Maple Works":
                return "Maple+Works";
            case "River Stone Games":
                return "River+Stone+Games";
            case "Sample Devs":
                return "Sample+Devs";
            case "Quiet Falcon":
                return "Quiet+Falcon";
            case "Examplesoft":
                return "Examplesoft";
        }
    }

}
