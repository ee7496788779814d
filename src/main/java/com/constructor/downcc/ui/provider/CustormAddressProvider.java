package com.constructor.downcc.ui.provider;

import com.constructor.downcc.entity.response.AreaBean;
import com.constructor.downcc.entity.response.CityBean;
import com.constructor.downcc.entity.response.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Feeds the address selector from the region tree (provinces, their cities, their districts).
 * The tree has no streets, so a pick ends at the district.
 */
public class CustormAddressProvider implements AddressProvider {
    private final List<ProvinceBean> provinceList;
    /** The cities of the province last asked about: city ids repeat across provinces (0 is "all"). */
    private List<CityBean> cityList = new ArrayList<>();

    public CustormAddressProvider(List<ProvinceBean> provinceList) {
        this.provinceList = provinceList;
    }

    @Override
    public void provideProvinces(AddressReceiver<Province> addressReceiver) {
        List<Province> provinces = new ArrayList<>();
        for (ProvinceBean bean : provinceList) {
            Province province = new Province();
            province.id = bean.getId();
            province.name = bean.getName();
            provinces.add(province);
        }
        addressReceiver.send(provinces);
    }

    @Override
    public void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver) {
        cityList = new ArrayList<>();
        for (ProvinceBean bean : provinceList) {
            if (bean.getId() == provinceId && bean.getRegions() != null) cityList = bean.getRegions();
        }
        List<City> cities = new ArrayList<>();
        for (CityBean cityBean : cityList) {
            City city = new City();
            city.id = cityBean.getId();
            city.name = cityBean.getName();
            cities.add(city);
        }
        addressReceiver.send(cities);
    }

    @Override
    public void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver) {
        List<County> counties = new ArrayList<>();
        for (CityBean cityBean : cityList) {
            if (cityBean.getId() != cityId || cityBean.getRegions() == null) continue;
            for (AreaBean areaBean : cityBean.getRegions()) {
                County county = new County();
                county.id = areaBean.getId();
                county.name = areaBean.getName();
                counties.add(county);
            }
        }
        addressReceiver.send(counties);
    }

    @Override
    public void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver) {
        addressReceiver.send(new ArrayList<Street>());
    }
}
