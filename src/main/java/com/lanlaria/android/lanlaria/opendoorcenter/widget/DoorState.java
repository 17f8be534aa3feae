/*
 * Holds the animation state of a door ring: start and sweep angles, position and offset, count,
 * speed, limit and a running flag. It also keeps the RingPainter it was built with. Setting the
 * position also moves the offset, and reset() puts the angle, position, offset, limit and running
 * fields back to their start values.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.widget;

public class DoorState {

    /**
     * The painter is fixed at construction and has no setter.
     */
    public DoorState(RingPainter painter) {
        this.painter = painter;
    }

    private float startAngle;

    private float sweepAngle;

    private int position;

    private int count;

    private int speed;

    private int offset;

    private int limit;

    private RingPainter painter;

    private boolean running;

    public RingPainter getPainter() {
        return painter;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Moving the position also overwrites the offset with the same value, so a caller that wants a
     * different offset must call setOffset afterwards.
     */
    public void setPosition(int position) {
        this.position = position;
        setOffset(position);
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Gives a stopped state with start angle 0, sweep angle -1, limit 25, and position and offset
     * 0. Speed, count and the painter keep their current values.
     */
    public void reset() {
        running = false;
        sweepAngle = -1;
        startAngle = 0;
        limit = 25;
        position = 0;
        offset = 0;
    }
}
