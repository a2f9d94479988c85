/*
 * A Parcelable value that carries one widget action, holding a widget id, a search id, flags and a
 * command type. writeToParcel writes the three ints in a fixed order, then the enum as its name
 * string. The Parcel constructor reads them back in exactly that order. SearchWidgetService
 * receives it through the "command" intent extra.
 */
package com.fenvovel.scout.module.searchwidget.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchWidgetCommand implements Parcelable {

    public int widgetId;

    public int searchId;

    /**
     * These are the command's own flags, not the flags parameter of writeToParcel. That is why the
     * write uses this.flags.
     */
    public int flags;

    /**
     * This must be non-null before writing, because writeToParcel calls name() on it.
     */
    public CommandType commandType;

    public SearchWidgetCommand(int widgetId, int searchId, int flags, CommandType commandType) {
        this.widgetId = widgetId;
        this.searchId = searchId;
        this.flags = flags;
        this.commandType = commandType;
    }

    /**
     * Constants travel by name, so their order does not matter. A parcel carrying a name that is
     * not declared here makes valueOf throw IllegalArgumentException.
     */
    public enum CommandType {
        refresh, catSearch, oneBoxSearch, setupHome, setupWork, driveHome, driveWork, map, homeRoute, workRoute, cat1Route
    }

    ////////////////////////////////////////////////////////////////////////////
    // Parcelable
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(widgetId);
        dest.writeInt(searchId);
        dest.writeInt(this.flags);
        dest.writeString(commandType.name());
    }

    /**
     * The read order must mirror writeToParcel: widgetId, searchId, flags, then the type name.
     */
    public SearchWidgetCommand(Parcel parcel) {
        widgetId = parcel.readInt();
        searchId = parcel.readInt();
        flags = parcel.readInt();
        commandType = CommandType.valueOf(parcel.readString());
    }

    /**
     * Parcelable requires this static CREATOR, and getParcelableExtra uses it to rebuild the
     * command.
     */
    public static final Parcelable.Creator<SearchWidgetCommand> CREATOR = new Parcelable.Creator<SearchWidgetCommand>() {
        @Override
        public SearchWidgetCommand createFromParcel(Parcel source) {
            return new SearchWidgetCommand(source);
        }

        @Override
        public SearchWidgetCommand[] newArray(int size) {
            return new SearchWidgetCommand[size];
        }
    };
}
