/*
 * Page of service type groups; here has_more is a boolean flag.
 */
package com.lanlaria.android.lanlaria.entitys;

import java.util.List;

public class EnterpriseServiceVo {

    public boolean has_more;

    public List<EnterpriseServiceEntity> list;

}
