package com.fenvovel.entity.service.model.common;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A street name split into its body, type and directions (N, SW...), with the formatted whole.
 */
public class Street {

    private String body;

    private String type;

    private List<String> dirs = new ArrayList<String>();

    @SerializedName("formatted_name")
    private String formattedName;

    public void addDir(String dir) {
        this.dirs.add(dir);
    }

    public String getBody() {
        return body;
    }

    public String getType() {
        return type;
    }

    public List<String> getDirs() {
        return dirs;
    }

    public String getFormattedName() {
        return formattedName;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDirs(List<String> dirs) {
        this.dirs = dirs;
    }

    public void setFormattedName(String formattedName) {
        this.formattedName = formattedName;
    }
}
