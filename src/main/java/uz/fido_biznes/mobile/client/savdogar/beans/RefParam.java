/*
 * Carries one reference entry: a ref_code, a code, a display order and a name, plus four
 * per-language name fields that only the setters fill.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class RefParam
{
    private String ref_code;
    private String code;
    private String name_ru;
    private String name_en;
    private String name_uzc;
    private String name_uzl;
    private String name;
    /**
     * order is held as text, so if two values are compared as strings, "10" sorts before "9".
     */
    private String order;
    
    /**
     * Fills the four core fields; the per-language names stay null until their setters run.
     */
    public RefParam(String ref_code, String code,String order, String name) {
        super();
        this.ref_code = ref_code;
        this.code = code;
        this.order =order;
        this.name = name;
    }

    /**
     * Leaves every field null; name has no setter, so an entry built this way always returns a
     * null name.
     */
    public RefParam() {
	}

	/**
	 * Returns only the name given to the four-argument constructor, never one of the per-language
	 * names.
	 */
	public String getName() {
        return name;
    }

    public String getRef_code() {
        return ref_code;
    }

    public void setRef_code(String ref_code) {
        this.ref_code = ref_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName_ru() {
        return name_ru;
    }

    public void setName_ru(String name_ru) {
        this.name_ru = name_ru;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_uzc() {
        return name_uzc;
    }

    public void setName_uzc(String name_uzc) {
        this.name_uzc = name_uzc;
    }

    public String getName_uzl() {
        return name_uzl;
    }

    public void setName_uzl(String name_uzl) {
        this.name_uzl = name_uzl;
    }

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}
