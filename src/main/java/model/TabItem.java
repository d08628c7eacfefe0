package model;

/**
 * One row of the Tab table: a data type of the diary (name) with its on/off status. The spinner
 * adapter holds it among diary events, hence the base class.
 */
public class TabItem extends DiaryEvent {
}
