/*
 * Data holder for one instrument, linked to a laboratory and a service by Integer ids, with its
 * name, model and other details as strings.
 */
package com.wu.jxzn.ui.laboratory.model;

public class InstrumentGetModel {

    private Integer laboratory_id;
    private Integer service_id;
    /**
     * ExperimentFragment reads only this field, through getInstrument_name, to fill its five
     * labels.
     */
    private String instrument_name;
    private String instrument_model;
    /**
     * Kept as text, so any numeric use needs parsing.
     */
    private String instrument_avg;
    private String instrument_mark;

    public Integer getLaboratory_id() {
        return laboratory_id;
    }

    public void setLaboratory_id(Integer laboratory_id) {
        this.laboratory_id = laboratory_id;
    }

    public Integer getService_id() {
        return service_id;
    }

    public void setService_id(Integer service_id) {
        this.service_id = service_id;
    }

    /**
     * May return null; TextView.setText then shows an empty label.
     */
    public String getInstrument_name() {
        return instrument_name;
    }

    public void setInstrument_name(String instrument_name) {
        this.instrument_name = instrument_name;
    }

    public String getInstrument_model() {
        return instrument_model;
    }

    public void setInstrument_model(String instrument_model) {
        this.instrument_model = instrument_model;
    }

    public String getInstrument_avg() {
        return instrument_avg;
    }

    public void setInstrument_avg(String instrument_avg) {
        this.instrument_avg = instrument_avg;
    }

    public String getInstrument_mark() {
        return instrument_mark;
    }

    public void setInstrument_mark(String instrument_mark) {
        this.instrument_mark = instrument_mark;
    }
}
