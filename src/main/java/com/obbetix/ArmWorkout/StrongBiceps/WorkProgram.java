/*
 * Plain data holder for one exercise: its display name, a flag name, a duration string, a
 * description and an image count. FullscreenActivity builds frame resource names from flagName
 * plus a frame number and cycles through nbimage frames.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

public class WorkProgram {
    private String workName;
    private String flagName;
    private String duration;
    private String descName;
    private int nbimage;

    public void setNbimage(int nbimage) {
        this.nbimage = nbimage;
    }



    public WorkProgram(String workName, String flagName, String duration,int nbimage,String descName) {
        this.workName = workName;
        this.flagName = flagName;
        this.duration = duration;
        this.nbimage = nbimage;
        this.descName = descName;
    }

    public int getNbimage() {
        return nbimage;
    }


    /**
     * nbimage stays 0 here. FullscreenActivity then shows frame 1 on every tick, because cmptimage
     * 1 already exceeds 0.
     */
    public WorkProgram(String workName, String flagName, String duration,String descName) {
        this.workName = workName;
        this.flagName = flagName;
        this.duration = duration;
        this.descName = descName;
    }



    /**
     * All fields stay null, and nbimage stays 0, until the setters are called.
     */
    public WorkProgram() {
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }
    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setdescName(String descName) {
        this.descName=descName;
    }

    public String getWorkName() {
        return workName;
    }
    public String getdescName() {
        return descName;
    }

    public String getDuration() {
        return duration;
    }
    public String getFlagName() {
        return flagName;
    }

    /**
     * nbimage is left out of this text.
     */
    @Override
    public String toString() {
        return "WorkProgram{" +
                "workName='" + workName + '\'' +
                ", flagName='" + flagName + '\'' +
                ", duration='" + duration + '\'' +
                ", descName='" + descName + '\'' +
                '}';
    }
}
